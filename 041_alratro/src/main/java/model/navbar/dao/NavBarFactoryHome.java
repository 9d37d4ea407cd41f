package model.navbar.dao;

public class NavBarFactoryHome {

}
