/*
 * Buffers this tag's body, pulls JavaScript out of it and registers that script on the enclosing
 * DocumentTag to run on top. doStartTag must run first: it finds the DocumentTag ancestor and
 * stores it for doEndTag.
 */
package viewhelper.integration;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.BodyContent;

import pt.bratevex.dif.startup.DIFStartupConfiguration;
import pt.bratevex.utils.common.StringUtils;

import viewhelper.BaseTag;
import viewhelper.DocumentTag;

public class DeclareScript extends BaseTag {

  private static final long serialVersionUID = 1L;

  /**
   * Set by validateTag; stays null until doStartTag runs.
   */
  private DocumentTag documentTag = null;

  @Override
  public int doEndTag() throws JspException {

    BodyContent bodyContent = getBodyContent();

    if (bodyContent != null) {

      StringBuffer buffer = new StringBuffer();
      StringBuffer jsScriptlet = new StringBuffer(bodyContent.getString());

      if (jsScriptlet.toString().trim().startsWith("<script")) {
        // Keeps only the body of the first script element typed text/javascript or
        // application/javascript (group 4); if none matches, an empty script is still registered.
        Pattern pattern = Pattern
          .compile("<script type=\"((\\btext\\b)|(\\bapplication\\b))/javascript\">(.+?)</script>", Pattern.DOTALL);
        Matcher matcher = pattern.matcher(jsScriptlet);
        if (matcher.find())
          buffer = new StringBuffer(matcher.group(4).trim());
      } else {
        if (DIFStartupConfiguration.getDeveloperMode() && jsScriptlet.length() > 0) {
          // Quotes become apostrophes and line breaks are dropped from the first 100 characters so
          // the preview stays a valid one-line string literal.
          String developerMessage = new StringBuilder().append("\"Adicionar tag script no bloco de JS:\\n\\n\\n")
            .append(StringUtils.left(jsScriptlet.toString(), 100).replaceAll("\"", "'").replaceAll("[\r\n]+", ""))
            .append(" ...\\n").append("\"")
            .toString();
          buffer.append("alert(" + developerMessage + ");\n");
          buffer.append("console.log(" + developerMessage + ");");
        } else {
          buffer = jsScriptlet;
        }
      }

      documentTag.addScriptToExecuteOnTop(buffer.toString());
    }

    return EVAL_PAGE;
  }

  @Override
  public int doStartTag() throws JspException {

    validateTag();

    init();

    // Buffering the body is what lets getBodyContent return it in doEndTag.
    return EVAL_BODY_BUFFERED;
  }

  @Override
  protected void init() {

  }

  @Override
  public void validateTag() throws JspException {

    documentTag = (DocumentTag) findAncestorWithClass(this, DocumentTag.class);

    if (documentTag == null) {
      throw new JspException("Dialog tag must be declared inside Document");
    }
  }

}
