// Stand-in for the older ButterKnife API's ViewBinder (butterknife.internal; the served ButterKnife
// 8.4.0 no longer has it, and the older artifact that does would replace 8.4.0, whose classes the
// tree's *_ViewBinding files need). The tree's generated *$$ViewBinder classes implement it: bind the
// target's fields and listeners to the views that the finder looks up in the source.
package butterknife.internal;

import butterknife.Unbinder;

public interface ViewBinder<T> {
    Unbinder bind(Finder finder, T target, Object source);
}
