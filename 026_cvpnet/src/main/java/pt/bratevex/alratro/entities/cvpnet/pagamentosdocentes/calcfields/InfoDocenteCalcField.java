/*
 * Gives the shared teacher-info column the identity of a payment's employee: the individual id,
 * the employee code and the individual's name.
 */
package pt.bratevex.alratro.entities.cvpnet.pagamentosdocentes.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField;
import pt.bratevex.alratro.entities.calcfields.DocenteIdentifier;
import pt.bratevex.alratro.model.data.web_cvp.PagamentoDocente;

public class InfoDocenteCalcField extends AbstractInfoDocenteCalcField {
    
    public InfoDocenteCalcField(IDIFSession session) {
        
        super(session);
        
    }
    
    @Override
    public DocenteIdentifier getDocenteData(Object record) {
        
        PagamentoDocente obj = (PagamentoDocente) record;
        
        // The identifier is keyed by the individual's id, converted to Long through longValue.
        DocenteIdentifier identifier = new DocenteIdentifier(new Long(obj.getFuncionarios().getIndividuo().getIdIndividuo().longValue()));
        // Adds the employee code as the teacher code, also converted to Long.
        identifier.setCodeDocente(new Long(obj.getFuncionarios().getCodeFuncionario().longValue()));
        identifier.setNome(obj.getFuncionarios().getIndividuo().getNome());
        
        return identifier;
        
    }
    
    @Override
    public String getOrderByField() {
        
        // Sorting follows the name of the employee's individual record.
        return PagamentoDocente.FK().funcionarios().individuo().NOME();
        
    }
    
}
