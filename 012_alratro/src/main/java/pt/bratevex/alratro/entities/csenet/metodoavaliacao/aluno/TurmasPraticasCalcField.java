/*
 * Supplies one grid cell per enrollment row: for rows on method B it runs a stored procedure
 * inside its own transaction on the instance session and returns the practical-class text it
 * yields. Any other row, a null result or an SQL failure gives an empty string.
 */
package pt.bratevex.alratro.entities.csenet.metodoavaliacao.aluno;

import java.sql.SQLException;

import org.hibernate.Session;

import pt.bratevex.dif.presentation.views.jsp.taglibs.layout.panels.grid.AbstractCalcField;
import pt.bratevex.alratro.model.ISIGESInstance;
import pt.bratevex.alratro.model.data.cse.Inscri;
import pt.bratevex.alratro.model.rules.cse.metodoavaliacao.MetodoAvaliacaoConstants;
import pt.bratevex.alratro.model.storedprocs.cse.CSEStoredProcedures;

/**
 * Turma prática 
 * 
 */
public class TurmasPraticasCalcField extends AbstractCalcField {

	ISIGESInstance alratroInstance = null;
	
	public TurmasPraticasCalcField(ISIGESInstance alratroInstance) {
		super();
		this.alratroInstance = alratroInstance;
	}


	@Override
	public String getOrderByField() {
		return null;
	}

	@Override
	public String getValue(Object o, String calcFieldID) {
 
		Session session = alratroInstance.getSession();
		Inscri inscri = (Inscri) o;
		String resultado ="";
		
		try {
			//Procedimento de calculo
			//SÓ CALCULA SE FOR METODO B
			if (inscri.getTableMetodosCurso() != null && inscri.getTableMetodosCurso().getCodeMetodo().equals(MetodoAvaliacaoConstants.CODE_METODO_B)) {
				// The transaction wraps only the procedure call and is committed right after; on
				// SQLException it is rolled back.
				session.beginTransaction();
				resultado = CSEStoredProcedures.getTurmasPraticas(session ,inscri.getId().getCodeLectivo()
		        													,inscri.getId().getCodeDuracao()  																	
		        													,inscri.getId().getCodeDiscip() 
		        													,"P" 
		        													,"P"	
		        													,inscri.getCodeTurmaT()
		        													);
				session.getTransaction().commit();
			}
		} catch (SQLException e) {
			session.getTransaction().rollback();
			e.printStackTrace();
		}
		
		// A null from the procedure becomes empty text, so the cell never shows null.
		if (resultado==null) {
			resultado = "";
		}
		
		return resultado;
		
	}

}
