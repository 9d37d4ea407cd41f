/*
 * Wraps one InstituicoesEnsinoSuperior object for the attribute mechanism inherited from
 * GenericBeanAttributes. The constructor hands that object's five string properties to
 * setAttribute under the keys in Fields and keeps a reference to the source object.
 */
package webservices.a3es.model.bean;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

import webservices.a3es.model.InstituicoesEnsinoSuperior;

public class InstituicoesEnsinoSuperiorBean extends GenericBeanAttributes {

  /**
   * Each key string is spelled exactly like one of the private fields declared below.
   */
  public static class Fields {

    public static final String DESCRICAO    = "descricao";
    public static final String DESCRICAO_EN = "descricaoEn";
    public static final String IES_ID       = "iesId";
    public static final String SIGLA        = "sigla";
    public static final String SIGLA_EN     = "siglaEn";

    /**
     * Builds a new list on every call, so callers may change the result without affecting later
     * calls. The order differs from the declaration order, with IES_ID last.
     */
    public static List<String> values() {
      List<String> list = new ArrayList<String>();
      list.add(DESCRICAO);
      list.add(DESCRICAO_EN);
      list.add(SIGLA);
      list.add(SIGLA_EN);
      list.add(IES_ID);
      return list;
    }
  }

  private String                        descricao;
  private String                        descricaoEn;
  private String                        iesId;
  /**
   * The source object given to the constructor. Replacing it through the setter does not repeat
   * the setAttribute calls made there.
   */
  private InstituicoesEnsinoSuperior    instituicoesEnsinoSuperior;
  private String                        sigla;
  private String                        siglaEn;

  /**
   * A null argument throws NullPointerException, because its getters are called straight away.
   */
  public InstituicoesEnsinoSuperiorBean(InstituicoesEnsinoSuperior instituicoesEnsinoSuperior) {
    super();
    this.instituicoesEnsinoSuperior = instituicoesEnsinoSuperior;
    setAttribute(Fields.DESCRICAO, instituicoesEnsinoSuperior.getDescricao());
    setAttribute(Fields.DESCRICAO_EN, instituicoesEnsinoSuperior.getDescricaoEn());
    setAttribute(Fields.SIGLA, instituicoesEnsinoSuperior.getSigla());
    setAttribute(Fields.SIGLA_EN, instituicoesEnsinoSuperior.getSiglaEn());
    setAttribute(Fields.IES_ID, instituicoesEnsinoSuperior.getIesId());
  }

  public String getDescricao() {
    return descricao;
  }

  public void setDescricao(String descricao) {
    this.descricao = descricao;
  }

  public String getDescricaoEn() {
    return descricaoEn;
  }

  public void setDescricaoEn(String descricaoEn) {
    this.descricaoEn = descricaoEn;
  }

  public String getIesId() {
    return iesId;
  }

  public void setIesId(String iesId) {
    this.iesId = iesId;
  }

  public InstituicoesEnsinoSuperior getInstituicoesEnsinoSuperior() {
    return instituicoesEnsinoSuperior;
  }

  public void setInstituicoesEnsinoSuperior(InstituicoesEnsinoSuperior instituicoesEnsinoSuperior) {
    this.instituicoesEnsinoSuperior = instituicoesEnsinoSuperior;
  }

  public String getSigla() {
    return sigla;
  }

  public void setSigla(String sigla) {
    this.sigla = sigla;
  }

  public String getSiglaEn() {
    return siglaEn;
  }

  public void setSiglaEn(String siglaEn) {
    this.siglaEn = siglaEn;
  }

}
