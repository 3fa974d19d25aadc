/*
 * Wraps the Firebase executor qualified with Background as a coroutine dispatcher, produced
 * through this factory when the component container resolves the dependency.
 */
package app.executors

import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor
import com.google.firebase.annotations.concurrent.Background
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.Qualified

class IoExecutorProvider: ComponentFactory<Any> {
    override fun create(resolver: ComponentContainer): Any {
        val baseExecutor = resolver.get(Qualified(Background::class.java, Executor::class.java)) as Executor
        // Dispatching onto the returned dispatcher hands each block to the Background executor.
        return baseExecutor.asCoroutineDispatcher()
    }

    companion object {
        @JvmField
        val INSTANCE = IoExecutorProvider()
    }
}
