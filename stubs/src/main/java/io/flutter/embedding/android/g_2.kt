// Stand-in for Flutter's host activity and engine under the names the app calls: g_2 is the
// activity that makes its engine when created; M() gives the engine, whose k() gives its Dart
// executor, whose k() gives the messenger that carries calls to the Dart side.
package io.flutter.embedding.android

import E4.Messenger
import android.app.Activity
import android.os.Bundle

open class g_2 : Activity() {
    private var engine: Engine? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        engine = Engine()
    }

    fun M(): Engine? = engine
}

class Engine {
    private val executor = Executor()

    fun k() = executor
}

class Executor {
    private val messenger = Messenger()

    fun k() = messenger
}
