package model.csh.dao;

public class SumariosDataFilter {

}
