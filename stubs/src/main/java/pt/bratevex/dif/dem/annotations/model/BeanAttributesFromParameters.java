/* Stand-in for the maker's web framework (pt.bratevex.dif): ties the attributes of a data bean to stage parameters of a form - one
 * string parameter per attribute (named after it, linked to the form); copies the bean's values to the parameters and back. */
package pt.bratevex.dif.dem.annotations.model;

import pt.bratevex.dif.exception.objects.ParameterException;
import java.util.LinkedHashMap;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.objects.parameters.IParameter;
import pt.bratevex.dif.dem.objects.parameters.IParameters;
import pt.bratevex.dif.dem.objects.parameters.ParameterScope;
import pt.bratevex.dif.dem.objects.parameters.types.StringParameter;
import pt.bratevex.dif.model.utils.IBeanAttributesDataSet;
import pt.bratevex.utils.common.AttributeDefinition;

public class BeanAttributesFromParameters {

    private IBeanAttributesDataSet<?>      bean;
    private final Map<String, IParameter<String>> parameters = new LinkedHashMap<String, IParameter<String>>();

    public BeanAttributesFromParameters(IBeanAttributesDataSet<?> bean) {
        this.bean = bean;
    }

    public IBeanAttributesDataSet<?> getBean() {
        return bean;
    }

    public void setBean(IBeanAttributesDataSet<?> bean) {
        this.bean = bean;
    }

    /** Adds to the stage a parameter, linked to the form, for each attribute of the bean. */
    @SuppressWarnings("unchecked")
    public void declareParameters(IDIFContext context, IParameters stageParameters, String formName) throws ParameterException {
        parameters.clear();
        if (bean == null || bean.getDefinitions() == null)
            return;
        for (AttributeDefinition definition: bean.getDefinitions().getDefinitions().values())
            parameters.put(definition.getName(), (IParameter<String>) stageParameters.addStageParameter(StringParameter.class,
                    definition.getName(), ParameterScope.REQUEST, null, formName));
    }

    /** Sets each parameter's value to the bean's attribute value. */
    public void updateParameterValues(IDIFContext context) {
        for (Map.Entry<String, IParameter<String>> entry: parameters.entrySet()) {
            Object value = bean.getAttribute(entry.getKey());
            entry.getValue().setValue(value == null ? null : bean.getAttributeAsString(entry.getKey()),
                    context == null ? null : context.getStageInstance());
        }
    }

    /** Sets each of the bean's attributes to its parameter's value in the context. */
    public void updateValuesFromParameters(IDIFContext context) {
        for (Map.Entry<String, IParameter<String>> entry: parameters.entrySet())
            bean.setAttributeFromString(entry.getKey(), entry.getValue().getValueAsString(context));
    }
}
