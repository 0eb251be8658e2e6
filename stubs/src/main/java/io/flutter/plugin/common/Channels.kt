// Stand-in for Flutter's messaging: a method channel, a message channel's reply, and the messenger
// they go through. No Dart side runs here, so the messenger keeps each call that reaches it
// (channel, method, arguments) for a run to read.
package io.flutter.plugin.common

class BinaryMessenger {
    val sent = mutableListOf<Triple<String, String, Any?>>()
}

class MethodChannel(private val messenger: BinaryMessenger, private val name: String) {
    fun invokeMethod(method: String, arguments: Any?) {
        messenger.sent += Triple(name, method, arguments)
    }
}

interface BasicMessageChannel<T> {
    fun interface Reply<T> {
        fun reply(reply: T?)
    }
}
