/*
 * Builds the HTML action links shown for each teacher row of a grid, keeping only links to stages
 * the current user may open. For every row passed to getActions, it also records the row's code
 * and name in a map kept in the session; the constructor resets that map. With the mode null or
 * "N", links are split into a DSD group and a curriculum group, each under its own label. With
 * "S", a single link is produced. getTotalVisibleActions matches that single-link case.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.controller.security.managers.IAuthorizationManager;
import pt.bratevex.dif.dem.Entity;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.presentation.views.jsp.taglibs.TagLibUtils;
import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractActionCalcField;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ActividadesNaoLectivas;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.AtivDesenvNatProfAltoNivel;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.CargosGestao;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ControloHorasContratadas;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.CursosFormacao;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ExperienciaProfissional;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.HabilitacoesLiterarias;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.HistoricoLeccionacao;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.Idiomas;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ListaDocentes;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ListagemServicoDocente;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.OrientacaoTeses;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.ParticipacaoJuriTeses;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.PremiosLouvores;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.Regencias;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.RelacoesJuridicasEmprego;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.TitulosEspecialista;
import pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.UnidadeInvestigacao;
import pt.bratevex.alratro.model.data.csp.Funcionarios;

/**
 * The Class ListaDocentesActionsCalcField.
 */
public class ListaDocentesActionsCalcField extends AbstractActionCalcField {

	/** The modo investigacao. */
	protected String							modoInvestigacao;

	/** The stage messages. */
	protected Map<String, String>				stageMessages;
	
	/**
	 * Serves two purposes: it supplies the user for every access check, and it stores the
	 * code-to-name map built by getActions.
	 */
	private IDIFSession							session;

	/**
	 * Instantiates a new lista docentes actions calc field.
	 * 
	 * @param session
	 *            the session
	 * @param stageMessages
	 *            the stage messages
	 * @param modoInvestigacao
	 *            the modo investigacao
	 */
	public ListaDocentesActionsCalcField(IDIFSession session, Map<String, String> stageMessages, String modoInvestigacao) {
		this.stageMessages = stageMessages;
		this.session = session;
		this.modoInvestigacao = modoInvestigacao;
		
		// After this reset, the first getActions call finds no map and creates a new one. The
		// stored map then holds only the records that are processed after this field was
		// constructed.
		session.addAttribute(ListaDocentes.DOCENTE_AUTHORIZATION_LIST_SESSION_ID, null); // clean the authorization list
	}

	/**
	 * Gets the actions.
	 * 
	 * @param record
	 *            the record
	 * @return the actions
	 */
	public List<String> getActions(Object record) {
		// The authorization manager is looked up from the IoC registry on each call, once per row
		// rendered.
		IAuthorizationManager authorizationManager = (IAuthorizationManager) DIFIoCRegistry.getRegistry().getImplementation(IAuthorizationManager.class);
		List<String> actionList = new ArrayList<String>();
		// These defaults never reach the output, because both branches below overwrite them.
		Long codeFuncionario = 0l;
		String nome = "";

		// A record is either a Funcionarios entity or a GenericBeanAttributes row. Any other type
		// fails the cast. Because this code sits outside the try block, that exception reaches the
		// caller instead of yielding an empty list.
		if (record instanceof Funcionarios) {
			Funcionarios funcionario = (Funcionarios) record;
			codeFuncionario = funcionario.getCodeFuncionario();
			nome = funcionario.getIndividuo().getNome();
		} else {
			GenericBeanAttributes genericBean = (GenericBeanAttributes) record;
			// The code is read as a BigDecimal, the form a numeric SQL column takes, and narrowed
			// with longValue, so 42 becomes 42L. A missing attribute throws here, outside the try
			// block.
			codeFuncionario = ((BigDecimal) genericBean.getAttribute("codeFuncionario")).longValue();
			nome = genericBean.getAttributeAsString("nome");
		}
		// The map is keyed by teacher code. If the same code is seen twice, the last name read
		// replaces the earlier one.
		Map<Long, String> authorizationList = (Map<Long, String>) session.getAttribute(ListaDocentes.DOCENTE_AUTHORIZATION_LIST_SESSION_ID);
		if(authorizationList == null){
			authorizationList = new HashMap<Long, String>();
		}
		authorizationList.put(codeFuncionario, nome);
		// The map is stored back every time, so one created just above is kept for later rows.
		session.addAttribute(ListaDocentes.DOCENTE_AUTHORIZATION_LIST_SESSION_ID, authorizationList);
		// Any failure in the access checks or link building is printed and swallowed. In the
		// null/"N" mode, links go into the group lists first and are copied into actionList only
		// at the end. A failure part-way through therefore returns an empty list.
		try {
			// A null mode is handled like "N". A value other than null, "N" or "S" matches no
			// branch and returns an empty list.
			if ((modoInvestigacao == null) || "N".equals(modoInvestigacao)) {

				// DSD actions
				ArrayList<String> dsdActionList = new ArrayList<String>();
				// Each check asks for STAGE access on the stage whose id is the target class's
				// simple name. If access is granted, a link to that stage is added with the row's
				// code as the codeDocente parameter.
				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, Regencias.class.getSimpleName()).hasAccess()) {
					dsdActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(Regencias.class.getSimpleName(), "codeDocente=" + codeFuncionario), "regenciaAction",
							stageMessages.get("regencias"), stageMessages.get("regencias"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, HistoricoLeccionacao.class.getSimpleName()).hasAccess()) {
					dsdActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(HistoricoLeccionacao.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"historicoLeccionacaoAction", stageMessages.get("historicoLeccionacao"), stageMessages.get("historicoLeccionacao"), null, null));
				}

				// This stage and ControloHorasContratadas take the code as filtroDocente instead
				// of codeDocente. Both reuse the "historicoLeccionacaoAction" id.
				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, ListagemServicoDocente.class.getSimpleName()).hasAccess()) {
					dsdActionList.add(TagLibUtils.getLink(
							TagLibUtils.getStageLinkWithParameters(ListagemServicoDocente.class.getSimpleName(), "filtroDocente=" + codeFuncionario), "historicoLeccionacaoAction",
							stageMessages.get("consultaDSD"), stageMessages.get("consultaDSD"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, ControloHorasContratadas.class.getSimpleName()).hasAccess()) {
					dsdActionList.add(TagLibUtils.getLink(
							TagLibUtils.getStageLinkWithParameters(ControloHorasContratadas.class.getSimpleName(), "filtroDocente=" + codeFuncionario),
							"historicoLeccionacaoAction", stageMessages.get("horasContratadas"), stageMessages.get("horasContratadas"), null, null));
				}

				// CV actions
				ArrayList<String> cvActionList = new ArrayList<String>();

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, AtivDesenvNatProfAltoNivel.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(
							TagLibUtils.getStageLinkWithParameters(AtivDesenvNatProfAltoNivel.class.getSimpleName(), "codeDocente=" + codeFuncionario), "ativDesenvNatProfAltoNivelAction",
							stageMessages.get("ativDesenvNatProfAltoNivel"), stageMessages.get("ativDesenvNatProfAltoNivel"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, CargosGestao.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(CargosGestao.class.getSimpleName(), "codeDocente=" + codeFuncionario), "cargosGestaoAction",
							stageMessages.get("cargosGestao"), stageMessages.get("cargosGestao"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, Idiomas.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(Idiomas.class.getSimpleName(), "codeDocente=" + codeFuncionario), "idiomasAction",
							stageMessages.get("idiomas"), stageMessages.get("idiomas"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, ExperienciaProfissional.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(
							TagLibUtils.getStageLinkWithParameters(ExperienciaProfissional.class.getSimpleName(), "codeDocente=" + codeFuncionario), "experienciaProfissionalAction",
							stageMessages.get("experienciaProfissional"), stageMessages.get("experienciaProfissional"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, CursosFormacao.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(CursosFormacao.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"cursosFormacaoAction", stageMessages.get("cursosFormacao"), stageMessages.get("cursosFormacao"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, HabilitacoesLiterarias.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(HabilitacoesLiterarias.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"habilitacoesLiterariasAction", stageMessages.get("habilitacoesLiterarias"), stageMessages.get("habilitacoesLiterarias"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, TitulosEspecialista.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(TitulosEspecialista.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"TitulosEspecialistaAction", stageMessages.get("titulosEspecialista"), stageMessages.get("titulosEspecialista"), null, null));
				}

				// This stage is addressed by a literal id rather than a class name, yet it uses
				// the actividadesNaoLectivas messages. The ActividadesNaoLectivas class stage
				// further down is labelled with the outrasAtividades messages.
				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, "GestaoProducoesDocente").hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters("GestaoProducoesDocente", "codeDocente=" + codeFuncionario),
							"actividadesNaoLectivasAction", stageMessages.get("actividadesNaoLectivas"), stageMessages.get("actividadesNaoLectivas"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, OrientacaoTeses.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(OrientacaoTeses.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"orientacaoTesesAction", stageMessages.get("orientacaoTeses"), stageMessages.get("orientacaoTeses"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, ActividadesNaoLectivas.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(ActividadesNaoLectivas.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"outrasAtividadesAction", stageMessages.get("outrasAtividades"), stageMessages.get("outrasAtividades"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, ParticipacaoJuriTeses.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(ParticipacaoJuriTeses.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"participacaoJurisAction", stageMessages.get("participacaoJuris"), stageMessages.get("participacaoJuris"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, PremiosLouvores.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(PremiosLouvores.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"premiosLouvoresAction", stageMessages.get("premiosLouvores"), stageMessages.get("premiosLouvores"), null, null));
				}

				// The projects stage is also addressed by a literal id, and it filters by
				// participant through filtroParticipante.
				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, "ListaProjetos").hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters("ListaProjetos", "filtroParticipante=" + codeFuncionario), "projetos",
							stageMessages.get("projetos"), stageMessages.get("projetos"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, RelacoesJuridicasEmprego.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(RelacoesJuridicasEmprego.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"relacoesJuridicasEmpregoAction", stageMessages.get("relacoesJuridicasEmprego"), stageMessages.get("relacoesJuridicasEmprego"), null, null));
				}

				if (authorizationManager.hasAccessUser(session.getUser(), Entity.STAGE, UnidadeInvestigacao.class.getSimpleName()).hasAccess()) {
					cvActionList.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters(UnidadeInvestigacao.class.getSimpleName(), "codeDocente=" + codeFuncionario),
							"unidadeInvestigacaoAction", stageMessages.get("unidadeInvestigacao"), stageMessages.get("unidadeInvestigacao"), null, null));
				}

				
				// Each group gets its label only when it has at least one link. For example, two
				// DSD links and no CV links give [dsd label, link, link]. One link in each group
				// gives [dsd label, link, spacer, curriculum label, link].
				if (!dsdActionList.isEmpty()) {
					actionList.add("<label>" + stageMessages.get("dsd") + "</label>");
					actionList.addAll(dsdActionList);
				}
				// The non-breaking-space entry separates the groups only when both are present.
				if (!dsdActionList.isEmpty() && !cvActionList.isEmpty()) {
					actionList.add("&nbsp;");
				}
				if (!cvActionList.isEmpty()) {
					actionList.add("<label>" + stageMessages.get("curriculum") + "</label>");
					actionList.addAll(cvActionList);
				}
			} else if ("S".equals(modoInvestigacao)) {
				// In "S" mode, this single link is added without any access check.
				actionList
						.add(TagLibUtils.getLink(TagLibUtils.getStageLinkWithParameters("GestaoProducoesDocente", "codeDocente=" + codeFuncionario), "actividadesNaoLectivasAction",
								stageMessages.get("actividadesNaoLectivas"), stageMessages.get("actividadesNaoLectivas"), null, null));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// The list is never null; it is empty when no access was granted or an exception was
		// caught.
		return actionList;
	}

	/**
	 * Gets the total visible actions.
	 * 
	 * @param record
	 *            the record
	 * @return the total visible actions
	 */
	public int getTotalVisibleActions(Object record) {
		// Returns 1 in "S" mode, matching the single link that getActions builds there. Every
		// other mode returns 0.
		if ("S".equals(modoInvestigacao)) {
			return 1;
		}
		return 0;
	}

}
