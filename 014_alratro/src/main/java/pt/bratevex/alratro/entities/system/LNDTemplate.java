/*
 * Declares an LND stage that skips authentication and authorization and renders an internal JSP
 * template, extending the base template with a print-event parameter and the configured CSS
 * template.
 */
package pt.bratevex.alratro.entities.system;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.dem.annotations.stage.controller.DispatcherMode;
import pt.bratevex.dif.presentation.config.PresentationConfiguration;
import pt.bratevex.dif.presentation.entities.system.home.DIFTemplate;

@StageDefinition(name="LND Template", service="difhomeservice")
@View(target="internal/difTemplate.jsp")
@DispatcherMode(authenticate = false, authorize = false)
public class LNDTemplate extends DIFTemplate {

  /**
   * A stage parameter that stays null until a value is bound or set.
   */
  @Parameter
  public String callThisOnPrintEvent;

  /**
   * @return the callThisOnPrintEvent
   */
  public String getCallThisOnPrintEvent() {
    return callThisOnPrintEvent;
  }

  /**
   * @param callThisOnPrintEvent the callThisOnPrintEvent to set
   */
  public void setCallThisOnPrintEvent(String callThisOnPrintEvent) {
    this.callThisOnPrintEvent = callThisOnPrintEvent;
  }

  public Boolean getHasPersonalizedPrintEvent() {
    // Null and empty both mean no custom print event; a single space still gives true, since
    // nothing is trimmed.
    return (this.callThisOnPrintEvent != null) && !("".equals(this.callThisOnPrintEvent));
  }

  public String getTemplateCSS()
  {
     // Read from the presentation configuration singleton on every call, not cached here.
     return PresentationConfiguration.getInstance().getHttpCSSTemplate();
  }
}
