/* Stand-in for the maker's web framework (pt.bratevex.dif): a parameter whose definition can be changed at run time. */
package pt.bratevex.dif.dem.objects.parameters;

public interface IEditableParameter {

    void setRequired(boolean required);

    boolean isRequired();
}
