// Stand-in for the Compose runtime (no Compose compiler here), shared by the Compose and Glance
// stand-ins: each composable adds one Node to a plain tree that a run can print and tap.
package androidx.compose.runtime

import kotlin.reflect.KProperty

@Target(AnnotationTarget.FUNCTION, AnnotationTarget.TYPE, AnnotationTarget.PROPERTY_GETTER)
annotation class Composable

/** One shown element: its kind, its text, the attributes that matter and what a tap runs. */
class Node(
    val kind: String,
    val text: String? = null,
    val attrs: Map<String, Any?> = emptyMap(),
    val click: (suspend () -> Unit)? = null
) {
    val children = mutableListOf<Node>()

    fun all(): List<Node> = listOf(this) + children.flatMap { it.all() }

    override fun toString(): String = buildString {
        append(kind)
        text?.let { append(" \"${it.replace("\n", "\\n")}\"") }
        attrs.forEach { (key, value) -> append(" $key=$value") }
        if (click != null) append(" [tap]")
        children.forEach { append("\n  " + it.toString().replace("\n", "\n  ")) }
    }
}

private var composing: Composition? = null
private val parents = ArrayDeque<Node>()

/** Adds [node] under the node being composed and composes [content] inside it. */
fun emit(node: Node, content: () -> Unit = {}) {
    parents.last().children += node
    parents.addLast(node)
    try {
        content()
    } finally {
        parents.removeLast()
    }
}

/** Runs [content] into [root], and again whenever a state that it remembers is set. */
class Composition(private val content: @Composable () -> Unit) {
    private val slots = mutableListOf<Any?>()
    private var slot = 0
    var root = Node("Root")
        private set

    init {
        compose()
    }

    fun compose() {
        val outer = composing
        composing = this
        slot = 0
        // Rebuilds the whole tree on each run, whereas Compose recomposes only the scopes that
        // read changed state.
        root = Node("Root")
        parents.addLast(root)
        try {
            content()
        } finally {
            parents.removeLast()
            composing = outer
        }
    }

    @Suppress("UNCHECKED_CAST")
    internal fun <T> remember(calculation: () -> T): T {
        if (slot == slots.size) slots += calculation()
        return slots[slot++] as T
    }
}

@Composable
fun <T> remember(calculation: () -> T): T = composing!!.remember(calculation)

interface MutableState<T> {
    var value: T
}

fun <T> mutableStateOf(value: T): MutableState<T> {
    val owner = composing
    return object : MutableState<T> {
        override var value = value
            set(newValue) {
                field = newValue
                // Recomposes at once on every set, even to an equal value; Compose schedules
                // recomposition and skips structurally equal writes.
                owner?.compose()
            }
    }
}

operator fun <T> MutableState<T>.getValue(thisObj: Any?, property: KProperty<*>): T = value

operator fun <T> MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) {
    this.value = value
}
