/*
 * Builds Handlers whose messages are asynchronous, so they are not held back by sync barriers on
 * the looper. It also creates a coroutine dispatcher on the main looper from such a handler, or
 * null if that fails. The file-level Suppress allows the internal HandlerContext to be used.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerContext
import kotlinx.coroutines.android.HandlerDispatcher

@Volatile
private var choreographer: Choreographer? = null

// Dispatcher on the main looper, or null when it cannot be created
private val mainDispatcher: HandlerDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper(), true))
}.getOrNull()

/**
 * On P and later the public createAsync factory is used. Before that, a hidden constructor is
 * tried, and a plain Handler is returned when it is missing or async is false.
 */
fun createHandler(looper: Looper, async: Boolean): Handler {
    var handler: Handler? = null
    if (async && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
        while (true) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                handler = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
                break
            }
            try {
                // Hidden constructor that takes the async flag
                handler = Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                ).newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // falls back to a plain Handler below
            }
            break
        }
    }
    return handler ?: Handler(looper)
}
