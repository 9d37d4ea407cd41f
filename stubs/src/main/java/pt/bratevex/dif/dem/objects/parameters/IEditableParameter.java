/* Stand-in for the maker's web framework (pt.bratevex.dif): a parameter whose definition can be changed at run time. */
package pt.bratevex.dif.dem.objects.parameters;

/** T: the type of the parameter's value. */
public interface IEditableParameter<T> {

    void setRequired(boolean required);

    boolean isRequired();
}
