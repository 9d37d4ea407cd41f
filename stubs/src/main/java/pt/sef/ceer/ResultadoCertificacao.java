/* Stand-in for the SEF CEER student-certification web-service client (pt.sef.ceer): result of a certification (answer and error message), kept as given. */
package pt.sef.ceer;

public class ResultadoCertificacao {

    private TipoResposta resposta;

    private String mensagem_Erro;

    public ResultadoCertificacao() {
    }

    public ResultadoCertificacao(TipoResposta resposta, String mensagem_Erro) {
        this.resposta = resposta;
        this.mensagem_Erro = mensagem_Erro;
    }

    public TipoResposta getResposta() {
        return resposta;
    }

    public void setResposta(TipoResposta resposta) {
        this.resposta = resposta;
    }

    public String getMensagem_Erro() {
        return mensagem_Erro;
    }

    public void setMensagem_Erro(String mensagem_Erro) {
        this.mensagem_Erro = mensagem_Erro;
    }
}
