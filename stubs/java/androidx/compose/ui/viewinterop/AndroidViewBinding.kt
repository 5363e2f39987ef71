// Stand-in for AndroidViewBinding of androidx.compose.ui:ui-viewbinding, which no registry serves here:
// hosts the root of a ViewBinding inflated by `factory` inside Compose (through AndroidView), runs
// `update` on the binding at every recomposition and, like the library, removes the fragments of the
// FragmentContainerViews inside it when it leaves the composition.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(
    factory: (inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean) -> T,
    modifier: Modifier = Modifier,
    update: T.() -> Unit = {}
) {
    val holder = remember { arrayOfNulls<ViewBinding>(1) }
    AndroidView(
        factory = { context ->
            val binding = factory(LayoutInflater.from(context), FrameLayout(context), false)
            holder[0] = binding
            binding.root
        },
        modifier = modifier,
        update = {
            @Suppress("UNCHECKED_CAST")
            (holder[0] as T).update()
        }
    )
    DisposableEffect(Unit) {
        onDispose {
            holder[0]?.root?.let { removeContainedFragments(it) }
        }
    }
}

private fun removeContainedFragments(view: View) {
    if (view is FragmentContainerView) {
        val fragment = view.getFragment<Fragment?>()
        if (fragment != null && !fragment.parentFragmentManager.isStateSaved) {
            fragment.parentFragmentManager.beginTransaction().remove(fragment).commitNow()
        }
    }
    if (view is ViewGroup) {
        for (i in 0 until view.childCount) removeContainedFragments(view.getChildAt(i))
    }
}
