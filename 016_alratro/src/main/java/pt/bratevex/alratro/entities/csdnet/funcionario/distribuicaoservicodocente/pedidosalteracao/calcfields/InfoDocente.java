/*
 * Gives the shared teacher-info column base class the teacher of each change request, identified
 * through the request's docente employee record.
 */
package pt.bratevex.alratro.entities.csdnet.funcionario.distribuicaoservicodocente.pedidosalteracao.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoDocenteCalcField;
import pt.bratevex.alratro.entities.calcfields.DocenteIdentifier;
import pt.bratevex.alratro.model.data.web_csd.PedidoAltUsd;

public class InfoDocente extends AbstractInfoDocenteCalcField
{

    public InfoDocente(IDIFSession session)
    {
        super(session);
    }

    @Override
    public DocenteIdentifier getDocenteData(Object record)
    {
        PedidoAltUsd pedidoAltUsd = (PedidoAltUsd) record;
        DocenteIdentifier identifier = null;
        
        // Returns null when the request has no docente. Otherwise it builds the identifier from
        // the individual id, the employee code and the name.
        if (pedidoAltUsd.getFuncionariosByCdDocente() != null)
        {
            identifier = new DocenteIdentifier(pedidoAltUsd.getFuncionariosByCdDocente().getIndividuo().getIdIndividuo());
            identifier.setCodeDocente(pedidoAltUsd.getFuncionariosByCdDocente().getCodeFuncionario());
            identifier.setNome(pedidoAltUsd.getFuncionariosByCdDocente().getIndividuo().getNome());
        }
        
        return identifier;
    }

    @Override
    public String getOrderByField()
    {
        // Returns null, so no ordering column is given for this field.
        return null;
    }
    
}
