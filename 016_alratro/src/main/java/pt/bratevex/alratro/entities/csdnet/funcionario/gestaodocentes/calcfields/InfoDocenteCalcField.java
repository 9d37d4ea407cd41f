/*
 * Extracts a teacher's identity, meaning individual id, employee code and full name, from whatever
 * record a grid row holds, and returns it as a DocenteIdentifier. The three known entity types are
 * read through their linked Funcionarios and Individuo. Any other record is treated as a generic
 * attribute bean. The sort field is fixed at construction and returned unchanged.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.gestaodocentes.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField;
import pt.bratevex.alratro.entities.calcfields.DocenteIdentifier;
import pt.bratevex.alratro.model.data.csd.DocenteUc;
import pt.bratevex.alratro.model.data.csd.ViewHistoricoDocente;
import pt.bratevex.alratro.model.data.csp.Funcionarios;
import pt.bratevex.utils.common.StringUtils;

public class InfoDocenteCalcField extends AbstractInfoDocenteCalcField {
	
	private String orderByField;
	
	public InfoDocenteCalcField(IDIFSession session, String orderByField) {
		super(session);
		this.orderByField = orderByField;
	}

	@Override
	public DocenteIdentifier getDocenteData(Object record) {
		// The type checks run in this order; a record of none of the three types is cast to
		// GenericBeanAttributes, which throws ClassCastException for any other class.
		if(record instanceof ViewHistoricoDocente){
			ViewHistoricoDocente histDoc = (ViewHistoricoDocente)record;
			
			DocenteIdentifier identifier = new DocenteIdentifier(histDoc.getHistoricoDocente().getFuncionarios().getIndividuo().getIdIndividuo());
			identifier.setCodeDocente(histDoc.getHistoricoDocente().getFuncionarios().getCodeFuncionario());
			identifier.setNome(histDoc.getHistoricoDocente().getFuncionarios().getIndividuo().getNameCompleto());
			
			return identifier;
		} else if(record instanceof Funcionarios){
				Funcionarios funcionario = (Funcionarios)record;
				
				DocenteIdentifier identifier = new DocenteIdentifier(funcionario.getIndividuo().getIdIndividuo());
				identifier.setCodeDocente(funcionario.getCodeFuncionario());
				identifier.setNome(funcionario.getIndividuo().getNameCompleto());
				
				return identifier;
		} else if(record instanceof DocenteUc){
			DocenteUc docenteUc = (DocenteUc)record;
			
			DocenteIdentifier identifier = new DocenteIdentifier(docenteUc.getFuncionarios().getIndividuo().getIdIndividuo());
			identifier.setCodeDocente(docenteUc.getFuncionarios().getCodeFuncionario());
			identifier.setNome(docenteUc.getFuncionarios().getIndividuo().getNameCompleto());
			
			return identifier;
		} else {
			GenericBeanAttributes genericBean = (GenericBeanAttributes)record;
			
			// idIndividuo must be numeric text, because new Long parses it and throws
			// NumberFormatException otherwise; the same holds for the employee code below.
			DocenteIdentifier identifier = new DocenteIdentifier(new Long(genericBean.getAttributeAsString("idIndividuo")));
			
			String codeFuncionario = genericBean.getAttributeAsString("codeFuncionario");
			String nome = genericBean.getAttributeAsString("nome");
			
			// A blank codeFuncionario or nome falls back to codeDocente or nomeDocente, so beans
			// using either column naming work.
			if(StringUtils.isBlank(codeFuncionario)){
				codeFuncionario = genericBean.getAttributeAsString("codeDocente");
			}
			
			if(StringUtils.isBlank(nome)){
				nome = genericBean.getAttributeAsString("nomeDocente");
			}
			
			identifier.setCodeDocente(new Long(codeFuncionario));
			identifier.setNome(nome);
			
			return identifier;
		}
	}

	@Override
	public String getOrderByField() {
		return orderByField;
	}

}
