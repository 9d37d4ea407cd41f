/*
 * Back-office stage that loads and saves an individual linked to an entity through one AJAX form.
 * loadIndividuoForm reads an Individuo by the request's id and flattens it into form field names,
 * splitting a national birthplace code into district, council and parish levels. On submit, if
 * validation passed and an entity code is present, one transaction either inserts a new individual
 * and links it to the entity, or merges the form into the stored row and updates it. Both branches
 * call setIdentificacaoIntoIndividuo to copy identification, nationality, birthplace and postal
 * code onto the bean.
 */
package pt.bratevex.alratro.entities.cse.gestaodeentidades;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pt.bratevex.dif.dem.annotations.entities.StageDefinition;
import pt.bratevex.dif.dem.annotations.features.BusinessNode;
import pt.bratevex.dif.dem.annotations.model.ParameterBean;
import pt.bratevex.dif.dem.annotations.parameter.Parameter;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAX;
import pt.bratevex.dif.dem.annotations.presentation.OnAJAXSubmit;
import pt.bratevex.dif.dem.annotations.stage.Callback;
import pt.bratevex.dif.dem.annotations.stage.View;
import pt.bratevex.dif.model.dataset.DataSetException;
import pt.bratevex.dif.model.utils.TransactionExecuter;
import pt.bratevex.dif.presentation.views.jsp.taglibs.form.Form;
import pt.bratevex.dif.utils.Option;
import pt.bratevex.alratro.entidade.AbstractGerirIndividuosEntidade;
import pt.bratevex.alratro.model.ALRATROFactory;
import pt.bratevex.alratro.model.data.cxa.EntidadeIndividuo;
import pt.bratevex.alratro.model.data.cxa.TableEntidades;
import pt.bratevex.alratro.model.data.alratro.Individuo;
import pt.bratevex.alratro.model.data.alratro.TablePostais;
import pt.bratevex.alratro.model.data.alratro.TablePostaisId;
import pt.bratevex.alratro.parameters.IdentificationALRATRO;
import pt.bratevex.alratro.presentation.taglibs.definitions.InputNaturalidadeDefinition;
import pt.bratevex.utils.common.IBeanAttributes;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;

@StageDefinition(name = "Gerir Indivíduos", service = "GestaoEntidadesService")
@BusinessNode(name = "AlraTro BO/CSE/Entidades/Colaboradores/Gerir indivíduo")
@View(target = "cse/gestaodeentidades/GerirIndividuoCSE.jsp")
@Callback
public class GerirIndividuoCSE extends AbstractGerirIndividuosEntidade {

	/**
	 * Entity code posted with the form and returned by getCodeEntidade; submit saves nothing while
	 * it is null.
	 */
	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							codEntidadeIndividuoCSE;

	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							codigoPostal;

	/**
	 * Null makes submit create a new individual; otherwise it selects the stored row to update.
	 */
	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							idIndividuo;

	@Parameter(constraints = "required", linkToForm = "cseIndividuoEntidadeForm")
	protected IdentificationALRATRO			identificacao;

	/**
	 * Bean filled from the form, with date of birth and email required on top of its own rules.
	 */
	@ParameterBean(linkToForm = "cseIndividuoEntidadeForm", additionalRequiredFields = { "dateNascimento", "email" })
	protected Individuo						individuo;

	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							nacionalidade;

	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							naturalidade;

	@Parameter(linkToForm = "cseIndividuoEntidadeForm")
	protected Long							subCodePostal;

	@Override
	protected Long getCodeEntidade() {

		return codEntidadeIndividuoCSE;
	}

	@Override
	protected boolean getIsBO() {

		return true;
	}

	/**
	 * Gender options for the form, labelled from the message bundle.
	 */
	public List<Option<String>> getSexos() {

		List<Option<String>> result = new ArrayList<Option<String>>();

		result.add(new Option("M", messages.get("masculino")));
		result.add(new Option("F", messages.get("feminino")));

		return result;
	}

	@OnAJAX("cseIndividuoEntidadeForm")
	public Map<String, String> loadIndividuoForm() {

		// Uses the raw id request parameter, not the bound idIndividuo field.
		Individuo individuoTemp = Individuo.getInstance(NumericUtils.toLong(context.getRequest().getParameter("id")));

		// Starts from every bean attribute as a string, then adds keys named after the form's
		// identification, nationality, birthplace and postal fields.
		Map<String, String> result = new HashMap<String, String>(individuoTemp.getAttributesAsStringMap());

		result.put("identificacaoTipo", individuoTemp.getAttributeAsString(Individuo.FK()
				.tableTiposIdByCdTipoId()
				.CODETIPOID()));
		result.put("identificacaoNumero", individuoTemp.getAttributeAsString("identificacao"));
		result.put("identificacaoDigito", individuoTemp.getAttributeAsString("digVerifId"));
		result.put("identificacaoDataEmissao", individuoTemp.getAttributeAsString("dateEmisId"));
		result.put("identificacaoArquivo", individuoTemp.getAttributeAsString(Individuo.FK().tableArqbi().CODEARQBI()));
		result.put("identificacaoDataValidade", individuoTemp.getAttributeAsString("dateValdId"));
		result.put("identificacaoDataVisto", individuoTemp.getAttributeAsString("dateValdVisto"));

		result.put("nacionalidade", individuoTemp.getAttributeAsString(Individuo.FK()
				.tableNacionaByCdNaciona()
				.CODENACIONA()));

		// nvl turns a missing birthplace into an empty string, so the blank check below skips the
		// split.
		String codeNatural = StringUtils.nvl(individuoTemp.getAttributeAsString(Individuo.FK()
				.tableNaturalByCdFregMorada()
				.CODENATURAL()), "");

		if (StringUtils.isNotBlank(codeNatural)) {

			// Codes below estangeirasValue are split as national parishes; all others go to the
			// foreign birthplace field.
			if (Long.parseLong(codeNatural) < InputNaturalidadeDefinition.estangeirasValue) {

				// Padded on the left to six characters, so the first two and four characters give
				// district and council. For example, 110601 gives 110000 and 110600, and 30501
				// becomes ' 30501', giving 30000 and 30500 after trim.
				String codeFreguesia = StringUtils.fillStringLeft(codeNatural, 6, " ");

				String codeDistrito = (codeFreguesia.substring(0, 2) + "0000").trim();
				String codeConcelho = (codeFreguesia.substring(0, 4) + "00").trim();

				result.put("naturalidadedist", codeDistrito);
				result.put("naturalidadecon", codeConcelho);
				result.put("naturalidadefreg", codeFreguesia);

			} else {

				result.put("naturalidadeestrangeira", codeNatural);
			}
		}

		// Postal code and sub-code come from the composite id of the linked postal row.
		result.put("codigoPostal", individuoTemp.getAttributeAsString(Individuo.FK()
				.tablePostaisByIndividuoCodPostal2Fk()
				.id()
				.CODEPOSTAL()));
		result.put("subCodePostal", individuoTemp.getAttributeAsString(Individuo.FK()
				.tablePostaisByIndividuoCodPostal2Fk()
				.id()
				.CODESUBCOD()));

		return result;
	}

	/**
	 * Copies identification, nationality, birthplace and postal code from the bound parameters
	 * onto the given bean. It runs before both the insert and the update.
	 */
	private void setIdentificacaoIntoIndividuo(Individuo individuo) throws DataSetException {

		individuo.setTableTiposIdByCdTipoIdProxyFromId(identificacao.getTipoIdentificacao());
		individuo.setIdentificacao(NumericUtils.toLong(identificacao.getNumeroIdentificacao()));
		// The check digit stays null when absent; otherwise it is converted to a Long.
		individuo.setDigVerifId(identificacao.getDigito() != null ? new Long(identificacao.getDigito()) : null);
		individuo.setDateValdVisto(identificacao.getDataVisto());
		individuo.setDateEmisId(identificacao.getDataEmissao());
		individuo.setDateValdId(identificacao.getDataValidade());
		individuo.setTableArqbiProxyFromId(identificacao.getArquivoId());

		individuo.setTableNacionaByCdNacionaInstanceFromId(nacionalidade);
		individuo.setTableNaturalByCdFregMoradaInstanceFromId(naturalidade);

		// The postal link is set only when both parts are given and the pair exists in the postal
		// table. Otherwise the bean keeps whatever postal link it already had.
		if (this.codigoPostal != null && this.subCodePostal != null) {

			TablePostais tablePostais = TablePostais.getDataSetInstance()
				.query()
				.equals(TablePostais.FK().id().CODEPOSTAL(), this.codigoPostal.toString())
				.equals(TablePostais.FK().id().CODESUBCOD(), this.subCodePostal.toString())
				.singleValue();

			if (tablePostais != null) {

				individuo.setTablePostaisByIndividuoCodPostal2FkProxyFromId(new TablePostaisId(this.codigoPostal, this.subCodePostal));
			}
		}
	}

	@OnAJAXSubmit("cseIndividuoEntidadeForm")
	public boolean submitcseIndividuoEntidadeForm() throws Exception {

		// Returns false without saving when validation failed or no entity code was posted.
		if (!parameterErrors.hasErrors() && getCodeEntidade() != null) {

			// Lets the anonymous transaction body reach this stage's bound fields.
			final GerirIndividuoCSE parentStage = this;

			// The insert of the individual and its entity link, or the update, share one
			// transaction through executeTaskSameTransaction.
			ALRATROFactory.executeTaskSameTransaction(
				null,
				new TransactionExecuter<Object>() {

					@Override
					public Object executeLogic(IBeanAttributes... beans) throws Exception {

						if (parentStage.idIndividuo == null) {

							setIdentificacaoIntoIndividuo(parentStage.individuo);

							Individuo novoIndividuo = Individuo.getDataSetInstance().insert(parentStage.individuo);

							// Looks up the entity by its code so the new individual can be linked
							// to it.
							TableEntidades entidade = TableEntidades.getDataSetInstance()
								.query()
								.equals("codeEntidad", parentStage.getCodeEntidade().toString())
								.singleValue();

							EntidadeIndividuo.getDataSetInstance()
								.insert(new EntidadeIndividuo(entidade, parentStage.individuo, null));
						} else {

							Individuo individuoInDB = Individuo.getDataSetInstance()
								.query()
								.equals("idIndividuo", parentStage.idIndividuo.toString())
								.singleValue();

							// The form is merged before identification data is applied, so
							// identification values overwrite whatever the merge set.
							Form.mergeBean(individuoInDB, parentStage.individuo, context, "cseIndividuoEntidadeForm");

							setIdentificacaoIntoIndividuo(individuoInDB);

							Individuo.getDataSetInstance().update(individuoInDB);
						}

						return null;
					}
				});

			// Reached once the transaction call returns; exceptions from it propagate to the
			// caller.
			return true;
		}

		return false;
	}
}
