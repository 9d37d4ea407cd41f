package model.css.dao;

public class CSSFactoryHome {

}
