package pt.bratevex.alratro.entities.sigesbo.configs.cxa;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.alratro.model.ISIGESInstance;

/**
 * Base for the CXA configuration stages: the framework injects the request context, stage
 * messages, parameter errors and the ALRATRO instance into these protected fields, so subclasses
 * must not assign them.
 */
public abstract class AbstractCXAParametros {

    @Context
    protected IDIFContext context;

    @InjectMessages
    protected Map<String, String> messages;

    @InjectParameterErrors
    protected ParameterErrors parameterErrors;

    @InjectALRATRO
    protected ISIGESInstance alratro;

    public static final Long ONE = 1L;

}
