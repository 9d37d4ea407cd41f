/*
 * Builds a student identifier from a generic database row, using its student code, course code and
 * full-name columns, and names the full-name column as the sort field.
 */
package pt.bratevex.alratro.entities.netpa.faltas;

import pt.bratevex.dif.controller.interfaces.IDIFSession;
import pt.bratevex.dif.model.sql.GenericBeanAttributes;
import pt.bratevex.alratro.entities.calcfields.AbstractInfoAlunoCalcField;
import pt.bratevex.alratro.entities.calcfields.AlunoIdentifier;
import pt.bratevex.alratro.model.data.cse.AlunosId;

public class InfoAlunoCalcField extends AbstractInfoAlunoCalcField {
    
    public InfoAlunoCalcField(IDIFSession session) {
        super(session);
    }

    @Override
    public AlunoIdentifier getAlunoData(Object record) {
        
        // A null record yields no identifier instead of failing on the cast.
        if (record == null) {
            return null;
        }
        
        GenericBeanAttributes generic = (GenericBeanAttributes) record;
        String codeAluno = generic.getAttributeAsString( "CD_ALUNO" );
        String codeCurso = generic.getAttributeAsString( "CD_CURSO" );
        String nomeAluno = generic.getAttributeAsString( "NM_COMPLETO" );
        AlunoIdentifier identifier = new AlunoIdentifier();
        AlunosId alunoid = new AlunosId();
        // Both codes must be numeric strings, otherwise the Long constructor throws
        // NumberFormatException.
        alunoid.setCodeAluno( new Long( codeAluno ) );
        alunoid.setCodeCurso( new Long( codeCurso ) );
        identifier.setAlunoID( alunoid );
        // The display name puts the student code before the full name, so code "123" and name
        // "Name" give "[123] Name".
        identifier.setNome( "[" + codeAluno + "] " + nomeAluno );
        return identifier;
    }

    @Override
    public String getOrderByField() {
        // Rows are ordered by the same column that supplies the display name.
        return "NM_COMPLETO";
    }

}
