// Stand-in for Compose's @Preview annotation (androidx.compose.ui:ui-tooling-preview, not served at any
// version tried). It only marks composables for the IDE's preview pane.
package androidx.compose.ui.tooling.preview

@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
annotation class Preview(
    val showBackground: Boolean = false,
    val backgroundColor: Long = 0
)
