package pt.bratevex.alratro.entities.sigesbo.configs.lnd;

import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.dem.annotations.parameter.InjectParameterErrors;
import pt.bratevex.dif.dem.annotations.alratro.InjectALRATRO;
import pt.bratevex.dif.dem.annotations.stage.Context;
import pt.bratevex.dif.dem.annotations.stage.InjectMessages;
import pt.bratevex.dif.dem.objects.parameters.errors.ParameterErrors;
import pt.bratevex.alratro.model.ISIGESInstance;

/**
 * Base for the LND configuration stages; subclasses get the context, messages, parameter errors
 * and ALRATRO instance through the annotated fields below.
 */
public abstract class AbstractLNDParametros
{
  @Context
  protected IDIFContext context;
  
  @InjectMessages
  protected Map<String, String> messages;
  
  @InjectParameterErrors
  protected ParameterErrors parameterErrors;

  @InjectALRATRO
  protected ISIGESInstance alratro;
}
