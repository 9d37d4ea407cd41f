/*
 * Wraps one UnidadesOrganica object for the attribute mechanism inherited from
 * GenericBeanAttributes. The constructor passes that object's five string properties to
 * setAttribute under the keys in Fields and keeps the source object. Separate typed getters and
 * setters sit alongside.
 */
package webservices.a3es.model.bean;

import java.util.ArrayList;
import java.util.List;

import pt.bratevex.dif.model.sql.GenericBeanAttributes;

import webservices.a3es.model.UnidadesOrganica;

public class UnidadesOrganicasBean extends GenericBeanAttributes {

  /**
   * Each key string is spelled exactly like one of the private fields declared below, with UO_ID
   * matching uoId.
   */
  public static class Fields {

    public static final String DESCRICAO    = "descricao";
    public static final String DESCRICAO_EN = "descricaoEn";
    public static final String SIGLA        = "sigla";
    public static final String SIGLA_EN     = "siglaEn";
    public static final String UO_ID        = "uoId";

    /**
     * Builds a new list on each call, in declaration order, so callers can alter the result
     * freely.
     */
    public static List<String> values() {
      List<String> list = new ArrayList<String>();
      list.add(DESCRICAO);
      list.add(DESCRICAO_EN);
      list.add(SIGLA);
      list.add(SIGLA_EN);
      list.add(UO_ID);
      return list;
    }
  }

  private String           descricao;
  private String           descricaoEn;
  private String           sigla;
  private String           siglaEn;
  private UnidadesOrganica unidadesOrganica;
  private String           uoId;


  /**
   * A null argument throws NullPointerException, because its getters run straight away. A later
   * setUnidadesOrganica call replaces the stored reference but does not repeat these setAttribute
   * calls.
   */
  public UnidadesOrganicasBean(UnidadesOrganica unidadesOrganica) {
    super();
    this.unidadesOrganica = unidadesOrganica;
    setAttribute(Fields.DESCRICAO, unidadesOrganica.getDescricao());
    setAttribute(Fields.DESCRICAO_EN, unidadesOrganica.getDescricaoEn());
    setAttribute(Fields.SIGLA, unidadesOrganica.getSigla());
    setAttribute(Fields.SIGLA_EN, unidadesOrganica.getSiglaEn());
    setAttribute(Fields.UO_ID, unidadesOrganica.getUoId());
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

  public UnidadesOrganica getUnidadesOrganica() {
    return unidadesOrganica;
  }

  public void setUnidadesOrganica(UnidadesOrganica unidadesOrganica) {
    this.unidadesOrganica = unidadesOrganica;
  }

  public String getUoId() {
    return uoId;
  }

  public void setUoId(String uoId) {
    this.uoId = uoId;
  }

}
