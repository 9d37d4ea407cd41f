/*
 * Mutable holder for two counts, of items processed successfully and with error; both are boxed
 * Longs that stay null, not zero, until set.
 */
package pt.business.rules;

public class ResultadoProcessamento {
    
     private Long processadosSucesso;
     private Long processasosComErro;

    public Long getProcessadosSucesso() {
        return processadosSucesso;
    }

    public void setProcessadosSucesso(Long processadosSucesso) {
        this.processadosSucesso = processadosSucesso;
    }

    public Long getProcessasosComErro() {
        return processasosComErro;
    }

    public void setProcessasosComErro(Long processasosComErro) {
        this.processasosComErro = processasosComErro;
    }
     
    
}
