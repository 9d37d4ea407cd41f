/*
 * Four states, each printing as a lowercase word, while name() and valueOf use the letter, e.g. A,
 * not "aprovado".
 */
package pt.bratevex.alratro.entities.lnd.lancamentonotas;

public enum EstadoPedidoPauta {

	A 	{
		public java.lang.String toString(){
  			return "aprovado";
  		}
	},
	C	{
		public java.lang.String toString(){
  			return "contactar";
  		}	
	},
	N 	{
		public java.lang.String toString(){
  			return "naoAprovado";
  		}
	},
	P	{
		public java.lang.String toString(){
  			return "pendente";
  		}
	};
	
	/**
	 * Every constant overrides this, so it never runs.
	 */
	public java.lang.String toString(){
		return super.toString();
	}
	
	
}
