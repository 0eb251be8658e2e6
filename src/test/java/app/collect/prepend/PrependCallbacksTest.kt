/*
 * Checks, by reflection, every PrependCallback class in this package. Each is built from a list
 * and a channel reply. Success must put the result at index 0 and reply with that same list.
 * Failure must reply with the wrapped error and leave the list alone. A result of the wrong type
 * must throw ClassCastException before anything changes.
 */
package app.collect.prepend

import io.flutter.plugin.common.BasicMessageChannel
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test

class PrependCallbacksTest {
    /**
     * Reads the directory that holds Messages.class, so these classes must load from files on
     * disk; every name containing PrependCallback is included.
     */
    private val callbacks = File(Messages::class.java.getResource("Messages.class")!!.toURI()).parentFile.list()!!
        .filter { it.contains("PrependCallback") && it.endsWith(".class") }
        .map { Class.forName("app.collect.prepend." + it.removeSuffix(".class")) }

    private val replies = mutableListOf<Any?>()

    /**
     * Each class must have exactly one constructor, taking the list and then the reply.
     */
    private fun make(type: Class<*>, list: ArrayList<Any?>) = type.declaredConstructors.single()
        .apply { isAccessible = true }
        .newInstance(list, BasicMessageChannel.Reply<Any?> { replies += it }) as Messages.Result

    /** A result of the kind that [type] takes, and what it puts at the front of the list. */
    private fun result(type: Class<*>): Any? = when (val kind = type.methods.single { it.name == "prepend" }.parameterTypes[0]) {
        Void::class.javaObjectType -> null
        String::class.java -> "text"
        List::class.java -> listOf("a", "b")
        else -> kind.getDeclaredConstructor().newInstance()
    }

    @Test
    fun successPutsResultAtFrontAndReplies() {
        // Pins the count, so adding or dropping a callback class fails here.
        assertEquals(36, callbacks.size)
        for (type in callbacks) {
            val list = arrayListOf<Any?>("x", "y")
            val value = result(type)
            make(type, list).onSuccess(value)
            assertEquals(type.simpleName, listOf(value, "x", "y"), list)
            // assertSame requires the reply to be the very list passed in, not an equal copy.
            assertSame(type.simpleName, list, replies.removeLast())
        }
    }

    @Test
    fun failureRepliesWithWrappedErrorAndLeavesList() {
        val error = IllegalStateException("broken", RuntimeException("root"))
        for (type in callbacks) {
            val list = arrayListOf<Any?>("x")
            make(type, list).onFailure(error)
            assertEquals(type.simpleName, listOf("x"), list)
            assertEquals(type.simpleName, listOf("IllegalStateException", "broken", "java.lang.RuntimeException: root"), replies.removeLast())
        }
    }

    @Test
    fun wrongTypeThrowsBeforeListChanges() {
        for (type in callbacks) {
            val list = arrayListOf<Any?>("x")
            assertThrows(type.simpleName, ClassCastException::class.java) { make(type, list).onSuccess(Any()) }
            assertEquals(type.simpleName, listOf("x"), list)
            assertEquals(type.simpleName, emptyList<Any?>(), replies)
        }
    }
}
