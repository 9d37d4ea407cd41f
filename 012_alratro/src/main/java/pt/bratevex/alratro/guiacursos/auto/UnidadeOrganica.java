package pt.bratevex.alratro.guiacursos.auto;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlElementRef;
import javax.xml.bind.annotation.XmlElementRefs;
import javax.xml.bind.annotation.XmlMixed;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Maps unidade_organica as mixed content. Text and the listed child elements are kept together in
 * one ordered list, which preserves the document order of interleaved text and elements.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "content"
})
@XmlRootElement(name = "unidade_organica")
public class UnidadeOrganica {

    // Each reference names an allowed child. Entries typed as JAXBElement, such as lingua, ano,
    // ciclo, ultima_actualizacao and coordenador_ects, arrive wrapped, so read their data through
    // getValue() and identify them by getName(). The other children arrive as instances of their
    // own classes.
    @XmlElementRefs({
        @XmlElementRef(name = "autoridades_academicas", type = AutoridadesAcademicas.class, required = false),
        @XmlElementRef(name = "descricao_geral", type = DescricaoGeral.class, required = false),
        @XmlElementRef(name = "informacoes_praticas_mobilidade", type = InformacoesPraticasMobilidade.class, required = false),
        @XmlElementRef(name = "lingua", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "informacoes_praticas", type = InformacoesPraticas.class, required = false),
        @XmlElementRef(name = "unidade_curricular", type = UnidadeCurricular.class, required = false),
        @XmlElementRef(name = "endereco", type = Endereco.class, required = false),
        @XmlElementRef(name = "procedimentos_inscricao", type = ProcedimentosInscricao.class, required = false),
        @XmlElementRef(name = "ultima_actualizacao", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "ciclo", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "curso", type = Curso.class, required = false),
        @XmlElementRef(name = "procedimentos_admissao", type = ProcedimentosAdmissao.class, required = false),
        @XmlElementRef(name = "calendario_academico", type = CalendarioAcademico.class, required = false),
        @XmlElementRef(name = "ano", type = JAXBElement.class, required = false),
        @XmlElementRef(name = "coordenador_ects", type = JAXBElement.class, required = false)
    })
    @XmlMixed
    protected List<Object> content;
    // This is an optional attribute and is null when absent.
    @XmlAttribute(name = "nome")
    protected String nome;

    /**
     * Gets the value of the content property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the content property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getContent().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JAXBElement }
     * {@link Endereco }
     * {@link InformacoesPraticasMobilidade }
     * {@link ProcedimentosInscricao }
     * {@link InformacoesPraticas }
     * {@link Curso }
     * {@link String }
     * {@link CalendarioAcademico }
     * {@link AutoridadesAcademicas }
     * {@link DescricaoGeral }
     * {@link ProcedimentosAdmissao }
     * {@link UnidadeCurricular }
     * 
     * 
     */
    public List<Object> getContent() {
        // The list is created lazily, so this getter never returns null, and there is no setter.
        // Changes go through the returned list itself. Before the first call the field itself may
        // be null.
        if (content == null) {
            content = new ArrayList<Object>();
        }
        return this.content;
    }

    /**
     * Gets the value of the nome property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNome() {
        return nome;
    }

    /**
     * Sets the value of the nome property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNome(String value) {
        this.nome = value;
    }

}
