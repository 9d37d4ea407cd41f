package pt.bratevex.alratro.guiacursos.auto;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Plain attribute-only element with no text content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "")
@XmlRootElement(name = "autoridade")
public class Autoridade {

	/**
	 * nome and cargo are required attributes in the schema mapping. email is optional and may be
	 * null.
	 */
	@XmlAttribute(name = "nome", required = true)
	protected String nome;
	@XmlAttribute(name = "cargo", required = true)
	protected String cargo;
	@XmlAttribute(name = "email")
	protected String email;

	/**
	 * Obtém o valor da propriedade nome.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getNome() {
		return this.nome;
	}

	/**
	 * Define o valor da propriedade nome.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setNome(String value) {
		this.nome = value;
	}

	/**
	 * Obtém o valor da propriedade cargo.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getCargo() {
		return this.cargo;
	}

	/**
	 * Define o valor da propriedade cargo.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setCargo(String value) {
		this.cargo = value;
	}

	/**
	 * Obtém o valor da propriedade email.
	 * 
	 * @return possible object is {@link String }
	 * 
	 */
	public String getEmail() {
		return this.email;
	}

	/**
	 * Define o valor da propriedade email.
	 * 
	 * @param value
	 *            allowed object is {@link String }
	 * 
	 */
	public void setEmail(String value) {
		this.email = value;
	}

}
