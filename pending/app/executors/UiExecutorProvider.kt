package app.executors

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import qualifiers.UiQualifier
import components.ComponentFactory
import components.ComponentResolver
import components.QualifiedKey

class UiExecutorProvider: ComponentFactory {
    override fun create(resolver: ComponentResolver): Any {
        // Resolves the executor bound under the Ui qualifier. A missing or non-Executor binding
        // fails this cast.
        val baseExecutor = resolver.resolve(QualifiedKey(UiQualifier::class.java,Executor::class.java)) as Executor
        return baseExecutor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val INSTANCE = UiExecutorProvider()
    }
}
