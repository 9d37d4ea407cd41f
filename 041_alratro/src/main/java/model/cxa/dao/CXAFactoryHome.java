package model.cxa.dao;

public class CXAFactoryHome {

}
