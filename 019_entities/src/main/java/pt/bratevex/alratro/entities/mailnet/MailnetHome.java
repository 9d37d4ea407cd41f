/*
 * Annotation-only stage naming MailnetHomeService as its service and mailnet/MailnetHome.jsp as
 * its view, under the Menu Mailnet node.
 */
package pt.bratevex.alratro.entities.mailnet;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.stage.View;

@StageDefinition(name="Mailnet home",service="MailnetHomeService")
@BusinessNode(name="AlraTro BO/Mailnet/Menu Mailnet")
@View(target="mailnet/MailnetHome.jsp")
public class MailnetHome {
}
