/*
 * Supplies student identification for a grid column from BoxDocument or BoxComunication rows. It
 * maps course code, student code and individual id into an AlunoIdentifier, and sets the name when
 * an individual is linked. Sorting uses the individual name path taken from BoxDocument.
 */
package pt.bratevex.alratro.entities.boxnet.backoffice.calcfields;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.boxnet.BoxComunication;
import pt.bratevex.alratro.model.data.boxnet.BoxDocument;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {

    public InfoAlunoCalcField(IDIFSession session) {
        super(session);
    }

    @Override
    public AlunoIdentifier getAlunoData(Object record) {
        // Records of any other type give a null identifier.
        AlunoIdentifier identifier = null;
        if (record instanceof BoxDocument) {
            BoxDocument rec = (BoxDocument) record;
            // The individual id is null when no individual is attached; the name then stays unset.
            identifier = new AlunoIdentifier(rec.getCodeCurso(), rec.getCodeAluno(),
                    rec.getIndividuo() == null ? null : ((BoxDocument) record).getIndividuo().getIdIndividuo());
            if (rec.getIndividuo() != null)
                identifier.setNome(((BoxDocument) record).getIndividuo().getNome());
        }
        else if (record instanceof BoxComunication) {
            BoxComunication rec = (BoxComunication) record;
            // Same mapping as the BoxDocument branch, applied to communication rows.
            identifier = new AlunoIdentifier(rec.getCodeCurso(), rec.getCodeAluno(),
                    rec.getIndividuo() == null ? null : ((BoxComunication) record).getIndividuo().getIdIndividuo());
            if (rec.getIndividuo() != null)
                identifier.setNome(((BoxComunication) record).getIndividuo().getNome());
        }
        return identifier;
    }

    @Override
    public String getOrderByField() {
        // The sort path is built from BoxDocument's foreign-key path, and it is the same for both
        // record types.
        return BoxDocument.FK().individuo().NOME();
    }

}
