/*
 * Treats the student record as completed once a change request of type ALTERACAO_DADOS_ALUNO, in
 * state P or A, exists for the current enrolment, optionally also demanding a stored photograph.
 * inicialization keeps the engine's context and derives data from it. getUrl sends that data to
 * the BoletimMatricula stage, and processRequirementValidations looks for a request whose
 * dadosPedido equals the same value, so both depend on inicialization running first. When
 * ignorarBoletimMatricula is "true", isRequirementToProcess skips protected students before
 * matching tpMatricula against availability.
 */
package modules.requirements.implementation.sianet.fichaaluno_novo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import modules.requirements.interfaces.RequirementModule;

import pt.bratevex.dif.dem.annotations.alratro.ISIGESInstanceInitializer;
import pt.bratevex.dif.ioc.DIFIoCRegistry;
import pt.bratevex.dif.model.dataset.Filter;
import pt.bratevex.dif.model.dataset.FilterType;
import pt.bratevex.dif.model.dataset.JoinType;
import pt.bratevex.dif.model.dataset.Query;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.dif.model.sql.SQLDataSet;
import pt.bratevex.dif.model.sql.SQLDialect;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Alunos;
import pt.bratevex.alratro.model.data.alratro.Pedido;
import pt.bratevex.alratro.model.rules.sia.config.SIAConfiguration;
import pt.bratevex.utils.common.NumericUtils;
import pt.bratevex.utils.common.StringUtils;
import pt.bratevex.utils.ldap.exception.LDAPOperationException;

import tasks.sianet.requirement.engine.Engine;
import tasks.sianet.requirement.engine.EngineValues;

public class RequirementImpl implements RequirementModule {
	public static final String 	name 				= "FICHA_DO_ALUNO_V2";
	public static final String 	NOT_VALID_MESSAGE	= "FICHAALUNOREQ";
	/**
	 * Request type that the validation filters on; requests of any other type never satisfy this
	 * requirement.
	 */
	public static final String 	TIPO_PEDIDO			= "ALTERACAO_DADOS_ALUNO";
	public static final String 	URL					= "page?stage=BoletimMatricula&requirement=true";
	public static final String 	VALID_MESSAGE		= "FICHAALUNOREQ";

	private String availability = EngineValues.M.name() + "," + EngineValues.I.name();
	private Hashtable<String, String> context = new Hashtable<String, String>();
	/**
	 * Shared key between the redirect URL and the request lookup; it stays null until
	 * inicialization sets it.
	 */
	private String data;
	HashMap<String, RequirementModule> implementations;
	private boolean isValid = true;

	@Override
	public boolean bypassDependencies() {
		return false;
	}

	@Override
	public String getAdicionalMessage() {
		return null;
	}

	@Override
	public String getAvailability() {
		return this.availability;
	}

	public String getData() {
		return this.data;
	}

	@Override
	public ArrayList<String> getDependencies() {
		ArrayList<String> dependencies = new ArrayList<>();
		return dependencies;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getUrl() {
		// Before inicialization, data is null and string concatenation writes the text null into
		// the parameter.
		return URL + "&requirementData=" + getData();
	}

	@Override
	public String getValidMessage(boolean isValid) {
		if (isValid) {
			return VALID_MESSAGE;
		} else {
			return NOT_VALID_MESSAGE;
		}
	}

	@Override
	public Engine.WindowType getWindowType() {
		return Engine.WindowType.REDIRECT;
	}

	@Override
	public void inicialization(Hashtable<String, String> context, HashMap<String, RequirementModule> implementations) {
		this.context = context;
		this.implementations = implementations;
		
		//Codigo lectivo - código matrícula - tipo matrícula
		setData(context.get("codigoLectivo") + "-" + context.get("codigoMatricula") + "-" + context.get("tpMatricula"));
	}

	@Override
	public boolean isExternal() {
		return false;
	}

	@Override
	public boolean isRequirementToProcess() throws LDAPOperationException {
		
		boolean ignorarPreRequisitoBoletimMatricula = "true".equals(context.get("ignorarBoletimMatricula"));
		// Only the exact string "true" triggers the database read; otherwise the decision rests on
		// availability alone.
		if (ignorarPreRequisitoBoletimMatricula) {
			try {
				ISIGESInstanceInitializer instanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
				ISIGESInstance ispi = instanceInitializer.getALRATROInstance(null);

				try {
					ispi.getSession().beginTransaction();
					Query<Alunos> alunoQuery = ispi.getCSE().getAlunosDataSet().query();
					alunoQuery.addJoin(Alunos.FK().individuo(), JoinType.NORMAL);
					alunoQuery.addFilter(new Filter("id.codeCurso", FilterType.EQUALS, context.get("codigoCurso")));
					alunoQuery.addFilter(new Filter("id.codeAluno", FilterType.EQUALS, context.get("codigoAluno")));
					Alunos aluno = alunoQuery.singleValue();
					ispi.getSession().getTransaction().commit();
					
					// Protected students (or protected individuals) skip this requirement
					if (("S").equals(aluno.getProtegido().toString()) || ("S").equals(aluno.getIndividuo().getProtegido().toString())) {
						return false;
					}
				} catch (Exception e) {
					// Also reached when no student matches, because the null result throws on
					// getProtegido. The wrapped rethrow is swallowed outside, leaving the decision
					// to the availability match.
					ispi.getSession().getTransaction().rollback();
					throw new Exception(e);
				}
			} catch (Exception ie) {}
		}

		// A null tpMatricula makes contains throw NullPointerException.
		String tipoInscricaoAluno = this.context.get("tpMatricula");
		if (this.availability != null && this.availability.contains(tipoInscricaoAluno)) {
			return true;
		}
		
		return false;
	}

	@Override
	public boolean isValid() {
		return this.isValid;
	}

	@Override
	public void processRequirementValidations() throws LDAPOperationException {

		try {
			ISIGESInstanceInitializer instanceInitializer = (ISIGESInstanceInitializer) DIFIoCRegistry.getRegistry().getImplementation(ISIGESInstanceInitializer.class);
			ISIGESInstance ispi = instanceInitializer.getALRATROInstance(null);

			try {
				// This local flag shadows the field and reaches it only through setValid, after
				// every check has been applied.
				boolean isValid = false;
				
				String codigoCurso = this.context.get("codigoCurso");
				String codigoAluno = this.context.get("codigoAluno");
				String anoLectivo = this.context.get("codigoLectivo");
				String codigoMatricula = this.context.get("codigoMatricula");
				
				ispi.getSession().beginTransaction();
				
				Query<Pedido> queryPedido = ispi.getALRATRO().getPedidoDataSet().query();
				// Joins the course, student, lectivo and enrolment codes with dashes; course 9,
				// student 12, lectivo 201 and enrolment 3 give 9-12-201-3.
				queryPedido.addFilter(new Filter("idPedido",FilterType.EQUALS, codigoCurso+"-"+codigoAluno+"-"+anoLectivo+"-"+codigoMatricula));
				queryPedido.addFilter(new Filter("tipoPedido",FilterType.EQUALS,TIPO_PEDIDO));
				queryPedido.addFilter(new Filter("dadosPedido",FilterType.EQUALS,this.getData()));
				// Only requests whose estado is P or A count; the values go to the IN filter as
				// one comma-separated string.
				queryPedido.addFilter(new Filter("estado",FilterType.IN, "P,A"));
				Pedido pedido = queryPedido.singleValue();
				
				isValid = pedido != null;
				
				// The photograph check runs only after a matching request is found, so a missing
				// request is never offset by having a photo.
				if (isValid && (SIAConfiguration.getInstance().getObrigaFotoBoletimMatricula())) {
					// Codes are parsed as numbers so only numeric values reach the SQL text
					String sql =
							"SELECT " +
							" COUNT(*) AS HAS_FOTOGRAFIA " +
							" FROM ALRATRO.T_FOTOGRAFIAS FOTO WHERE ID = (select i.id_individuo from individuo i, alunos a where a.id_individuo = i.id_individuo and a.cd_curso = " + Long.valueOf(codigoCurso) + " and a.cd_aluno = " + Long.valueOf(codigoAluno) + ")";
					SQLDataSet ds = new SQLDataSet(ispi.getSession(), sql, SQLDialect.ORACLE);
					GenericBeanAttributes generic = (GenericBeanAttributes) ds.query().singleValue();
					String hasFotografia = generic.getAttributeAsString("HAS_FOTOGRAFIA");
					// Requires a non-empty count above zero, so a HAS_FOTOGRAFIA of 1 passes and 0
					// fails.
					isValid = StringUtils.isNotEmpty(hasFotografia) && NumericUtils.toLong(hasFotografia) > 0;
				}
				
				// Stored before the commit; if the commit then throws, the outer catch overwrites
				// this with false.
				this.setValid(isValid);
				
				ispi.getSession().getTransaction().commit();
			} catch (Exception e) {
				// Rolls back and rethrows, so every error, including a NumberFormatException from
				// parsing the codes, reaches the outer catch and marks the requirement invalid.
				ispi.getSession().getTransaction().rollback();
				throw new Exception(e);
			}
		} catch (Exception e) {
			this.setValid(false);
		}
	}

	@Override
	public void setAvailability(String availability) {
		this.availability = availability;
	}

	public void setData(String data) {
		this.data = data;
	}

	@Override
	public void setValid(boolean isValid) {
		this.isValid = isValid;
	}

	@Override
	public void terminate() {}

}
