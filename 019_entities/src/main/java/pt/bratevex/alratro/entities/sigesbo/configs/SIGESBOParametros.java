/*
 * Edits one ConfigAlratro in the parametrosSIGESBOForm form, with its header and footer logos
 * exposed as document entries. execute chooses the configuration (a default one when
 * idConfiguracao is null) and copies each logo blob into a byte array. submitParametrosSIGESBOForm
 * merges the form into the stored row, rebuilds both blobs from the submitted entries and saves.
 * AJAX handlers activate a configuration, create one from a title, and fill a combo box of
 * situations. idConfiguracao, parameterErrors, ativarConfiguracao and criarConfiguracao are
 * inherited, not declared here.
 */
package pt.bratevex.alratro.entities.sigesbo.configs;

import java.io.DataInputStream;
import java.io.IOException;
import java.sql.Blob;
import java.sql.SQLException;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.model.RuleForAttribute;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.security.AccessControl;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.Execute;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.dataset.IDataSet;
import pt.bratevex.dif.presentation.views.jsp.interfaces.IJSONResponseComboBox;
import pt.bratevex.dif.presentation.views.jsp.objects.ajax.JSONResponseDataSetComboBox;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.extensions.document.DocumentRepositoryEntry;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.css.TableSituacao;
import pt.bratevex.alratro.model.data.alratro.ConfigAlratro;
import pt.bratevex.alratro.model.rules.ALRATROConfigs;
import pt.bratevex.utils.common.StringUtils;

/**
 * Edits the general ALRATRO parameters, one stored ConfigAlratro per configuration id, including two
 * logo images kept as blobs.
 */
@StageDefinition(name = "Parametrização Geral do ALRATRO", service = "SIGESBOConfigsService")
@BusinessNode(name = "AlraTro BO/AlraTro Configs/AlraTro Configurações")
@View(target = "sigesbo/SIGESBOParametros.jsp")
@Callback
@AccessControl(groups = { "alratro_users" })
public class SIGESBOParametros extends AbstractParametros {

	// Form bean: execute fills it, and a successful submit replaces it with the entity that
	// saveConfig returns. The rule ties txtSubValorVazioLst to sepLstCsv with value "false".
	@ParameterBean(linkToForm = "parametrosSIGESBOForm",
		rules = @RuleForAttribute(
			attributeID = "sepLstCsv",
			ruleId = "dependent",
			value = "false",
			parameters = { "txtSubValorVazioLst" }))
	protected ConfigAlratro							beanParameterFormSIGESBO;

	// A null entry at submit time clears the stored footer logo.
	@Parameter(linkToForm = "parametrosSIGESBOForm")
	protected DocumentRepositoryEntry				parametrosSIGESBOFormlstLogoFooter;

	// Filled from the stored header blob in execute. At submit, a null entry clears that logo.
	@Parameter(linkToForm = "parametrosSIGESBOForm")
	protected DocumentRepositoryEntry				parametrosSIGESBOFormlstLogoHeader;

	@OnAJAX("ativarConfiguracao")
	public void ativarConfiguracaoAjax() throws DataSetException, InstantiationException, IllegalAccessException {

		// getParameter returns a String, so a missing idConfiguracaoAtivar throws
		// NullPointerException at toString() before the blank check runs.
		String id = context.getRequest().getParameter("idConfiguracaoAtivar").toString();

		if (StringUtils.isNotBlank(id)) {

			ativarConfiguracao(id);
		}
	}

	@OnAJAX("excluirProcessoFusao")
	public IJSONResponseComboBox excluirProcessoFusao() {

		// Lists every TableSituacao row as a combo option labelled by descSituacao.
		IDataSet<TableSituacao> ds = TableSituacao.getDataSetInstance();

		return new JSONResponseDataSetComboBox(ds, "descSituacao", true);
	}

	@Execute
	public void execute() throws DataSetException, SQLException, IOException {

		// With no configuration chosen, the configuration returned by getConfigALRATRO(false) is
		// edited.
		if (idConfiguracao == null) {

			// Stores the default id in the field, so getConfiguracaoAtiva and the submit handler
			// work on this same row.
			idConfiguracao = ALRATROConfigs.getConfigALRATRO(false).getId();
		}

		beanParameterFormSIGESBO = ALRATROConfigs.getConfigALRATROById(idConfiguracao);

		// Logos are read only when the configuration exists and has a blob; otherwise the entry
		// fields keep their current values.
		if (beanParameterFormSIGESBO != null && beanParameterFormSIGESBO.getLstLogoHeader() != null) {

			Blob aBlob = beanParameterFormSIGESBO.getLstLogoHeader();
			if (aBlob != null) {
				// The blob length is narrowed to int, so an image over 2 GB would overflow.
				byte[] bytes = new byte[new Long(aBlob.length()).intValue()];
				// readFully reads exactly length bytes and throws EOFException if the stream ends
				// early.
				new DataInputStream(aBlob.getBinaryStream()).readFully(bytes);
				parametrosSIGESBOFormlstLogoHeader = new DocumentRepositoryEntry();
				parametrosSIGESBOFormlstLogoHeader.setBytes(bytes);
			}
		}

		if (beanParameterFormSIGESBO != null && beanParameterFormSIGESBO.getLstLogoFooter() != null) {

			Blob aBlob = beanParameterFormSIGESBO.getLstLogoFooter();
			if (aBlob != null) {
				// Same handling as the header logo.
				byte[] bytes = new byte[new Long(aBlob.length()).intValue()];
				new DataInputStream(aBlob.getBinaryStream()).readFully(bytes);
				parametrosSIGESBOFormlstLogoFooter = new DocumentRepositoryEntry();
				parametrosSIGESBOFormlstLogoFooter.setBytes(bytes);
			}
		}
	}

	@Override
	public Object getClassParaParametros() {

		return ConfigAlratro.class;
	}

	@Override
	public Boolean getConfiguracaoAtiva() throws DataSetException {

		if (idConfiguracao == null) {
			return false;
		}
		// Only "S" counts as active; with the literal on the left, a null getAtivo yields false
		// rather than an exception.
		return "S".equals(ALRATROConfigs.getConfigALRATROById(idConfiguracao).getAtivo()); // Ativo
	}

	@Override
	public String getStageName() {

		return TagLibUtils.getStageLink(SIGESBOParametros.class.getSimpleName());
	}

	@OnAJAXSubmit("adicionarConfiguracaoForm")
	public Long submitAdicionarConfiguracaoForm() throws Exception {

		// A missing tituloConfiguracao throws NullPointerException. Otherwise the new
		// configuration's id is returned to the AJAX caller.
		String titulo = context.getRequest().getParameter("tituloConfiguracao").toString();

		return this.criarConfiguracao(titulo);
	}

	@OnAJAXSubmit("parametrosSIGESBOForm")
	public boolean submitParametrosSIGESBOForm() {

		// With validation errors the database is not touched and false is returned.
		if (!parameterErrors.hasErrors()) {

			try {

				// The form is merged into the row loaded by idConfiguracao, falling back to
				// getConfigALRATRO(false) as the default in execute does.
				ConfigAlratro beanParameterInDB = idConfiguracao == null ? ALRATROConfigs.getConfigALRATRO(false)
						: ALRATROConfigs.getConfigALRATROById(idConfiguracao);

				if (beanParameterInDB == null) {

					return false;
				}

				// Copies the submitted form values onto the row loaded from the database, so that
				// row is what gets saved.
				Form.mergeBean(beanParameterInDB, beanParameterFormSIGESBO, context, "parametrosSIGESBOForm");

				// A null entry clears the stored header; otherwise a new blob is made from the
				// entry's bytes through the session's LOB helper.
				if (parametrosSIGESBOFormlstLogoHeader == null) {

					beanParameterInDB.setLstLogoHeader(null);

				} else {

					beanParameterInDB.setLstLogoHeader(
							ALRATROFactory.getLobHelper(null).createBlob(parametrosSIGESBOFormlstLogoHeader.getBytes()));
				}

				// Same rule for the footer logo.
				if (parametrosSIGESBOFormlstLogoFooter == null) {

					beanParameterInDB.setLstLogoFooter(null);

				} else {

					beanParameterInDB.setLstLogoFooter(
							ALRATROFactory.getLobHelper(null).createBlob(parametrosSIGESBOFormlstLogoFooter.getBytes()));
				}

				// The field is replaced by the saved entity, cast to ConfigAlratro.
				beanParameterFormSIGESBO = (ConfigAlratro) ALRATROConfigs.saveConfig(beanParameterInDB);

			} catch (Exception e) {

				// Any failure in loading, merging, blob creation or saving is printed and reported
				// to the caller only as false.
				e.printStackTrace();

				return false;
			}

			return true;

		} else {

			return false;
		}
	}
}
