// Stand-in for androidx.activity's ComponentActivity: a plain Activity that keeps what it shows.
package androidx.activity

import android.app.Activity
import androidx.compose.runtime.Composition

open class ComponentActivity : Activity() {
    var composition: Composition? = null
}
