/* Stand-in for the maker's web framework (pt.bratevex.dif): a view (JSP) a stage can give; a stage's @View field of this
 * type is filled with its target, and the stage returns it to show that view. */
package pt.bratevex.dif.dem.objects;

public class ViewObject {

    private final String target;

    public ViewObject(String target) {
        this.target = target;
    }

    public String getTarget() {
        return target;
    }

    @Override
    public String toString() {
        return target;
    }
}
