package model.sia.dao;

public class SIAFactoryHome {

}
