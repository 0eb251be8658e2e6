// Stand-in for Flutter's messaging under the names the app calls: j_2 is a method channel
// (c invokes a method), a_2.e_2 a reply. No Dart side runs here, so the messenger keeps each
// call that reaches it (channel, method, arguments) for a run to read.
package E4

class Messenger {
    val sent = mutableListOf<Triple<String, String, Any?>>()
}

class j_2(private val messenger: Messenger, private val name: String) {
    fun c(method: String, arguments: Any?) {
        messenger.sent += Triple(name, method, arguments)
    }
}

interface a_2 {
    fun interface e_2 {
        fun a(reply: Any?)
    }
}
