/*
 * Renders one grid column for one curriculum model, with one cell per teacher. If no document for
 * that model exists yet, or it has no document id, the cell holds a generate link. If a document
 * exists, the cell holds a delete icon, an icon marking the document as current or old, and a
 * download link. Before the download link is written, the document id is authorized for the
 * current session.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.util.Date;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFContext;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.dif.utils.extensions.document.IDocumentRepositoryManager;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.alratro.model.data.web_csd.CurriculumDoc;
import pt.bratevex.alratro.model.data.web_csd.CurriculumModelos;
import pt.bratevex.alratro.model.rules.csd.config.CSDConfiguration;
import pt.bratevex.utils.common.DateUtils;
import pt.bratevex.utils.config.ConfigurationException;

public class ModeloCurriculoDocenteState extends AbstractCalcField {

	/**
	 * The model this column stands for; a teacher's documents are matched to it by id.
	 */
	private CurriculumModelos						modelo;
	private Map<String, String>						stageMessages;
	private IDIFContext								context;
	private IDocumentRepositoryManager				documentRepositoryManager;

	public ModeloCurriculoDocenteState(CurriculumModelos modelo, Map<String, String> stageMessages, IDIFContext context) {
		this.modelo = modelo;
		this.stageMessages = stageMessages;
		this.context = context;

		documentRepositoryManager = (IDocumentRepositoryManager) DIFIoCRegistry.getRegistry().getImplementation(IDocumentRepositoryManager.class);
	}

	// Finds the docente's curriculum document generated from this model, if any
	private CurriculumDoc getDocForModelo(Funcionarios docente) {

		for (CurriculumDoc config : docente.getCurriculumDocs()) {
			// Returns the first document whose model id equals this column's model id; if none
			// matches, the method returns null.
			if (config.getCurriculumModelos().getId().equals(modelo.getId())) return config;
		}

		return null;
	}

	@Override
	public String getOrderByField() {
		// Returns null, so this column supplies no field to order by.
		return null;
	}

	@Override
	public String getValue(Object record, String calcFieldID) throws ConfigurationException {
		Funcionarios docente = (Funcionarios) record;
		CurriculumDoc config = getDocForModelo(docente);
		StringBuffer buffer = new StringBuffer();
		// A document record with no stored document id is handled like a missing one, so the
		// generate link is offered again. The link passes codeDocente and curriculumModeloID to
		// generatefunc.
		if (config == null || config.getDocumentId() == null) {
			buffer.append("<a href=\"#\" onclick=\"generatefunc({codeDocente:" + docente.getCodeFuncionario().toString() + ",curriculumModeloID:" + modelo.getId().toString()
					+ "}); return false;\">" + stageMessages.get("generate") + "</a>");
		} else {
			String tip;
			String imageClass;
			// Age is counted in whole months up to now and compared with the configured threshold.
			// With a threshold of 6, a document 6 or 7 months old gets the warning icon and its
			// date in the tip, while one 3 months old gets the OK icon.
			if (DateUtils.getDateDiffInMonth(config.getDocumentDate(), new Date()).intValue() >= CSDConfiguration.getInstance().getCurriculumMesesParaConsiderarAntigo()) {
				tip = stageMessages.get("curriculumAntigo") + " (" + DateUtils.simpleDateToString(config.getDocumentDate()) + ")";
				imageClass = "inlineWarn";
			} else {
				tip = stageMessages.get("curriculumDisponivel");
				imageClass = "inlineOK";
			}

			// This authorization runs before the "doc?docID=" link is emitted, so the link is
			// usable in this session.
			documentRepositoryManager.authorizeDocumentForCurrentSession(context.getSession(), config.getDocumentId());

			buffer.append("<a class=\"iconImage\" href=\"#\" onclick=\"deleteCurriculum(" + config.getId().toString()
					+ "); return false;\"><img src=\"img/s.gif\"/ class=\"deleteIcon\" data-qtip=\"" + stageMessages.get("deleteCurriculum") + "\" alt=\""
					+ stageMessages.get("deleteCurriculum") + "\"></a>");
			buffer.append("<img src=\"img/s.gif\" data-qtip=\"" + tip + "\" class=\"" + imageClass + "\"/> ");
			buffer.append("<a href=\"doc?docID=" + config.getDocumentId().toString() + "\" alt=\"" + stageMessages.get("download") + "\">" + stageMessages.get("curriculum")
					+ "</a> ");
		}

		return buffer.toString();
	}

}
