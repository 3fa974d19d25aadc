package app.executors

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import qualifiers.ComputeQualifier
import components.ComponentFactory
import components.ComponentResolver
import components.QualifiedKey

class ComputeExecutorProvider: ComponentFactory {
    override fun create(resolver: ComponentResolver): Any {
        // Resolves the executor bound under the Compute qualifier. A missing or non-Executor
        // binding fails this cast.
        val baseExecutor = resolver.resolve(QualifiedKey(ComputeQualifier::class.java,Executor::class.java)) as Executor
        return baseExecutor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val INSTANCE = ComputeExecutorProvider()
    }
}
