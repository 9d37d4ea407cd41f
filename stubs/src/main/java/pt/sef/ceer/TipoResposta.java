/* Stand-in for the SEF CEER student-certification web-service client (pt.sef.ceer): kinds of answer the certification gives. */
package pt.sef.ceer;

public enum TipoResposta {
    Aceitar_Matricula,
    Aceitar_Matricula_Encaminhar_SEF,
    Encaminhar_SEF,
    Nao_Analisado
}
