package model.sia.dao;

public class BoletimMatriculaUCHome {

}
