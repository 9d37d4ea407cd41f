package model.cse.dao;

public class CSEFactoryHome {

}
