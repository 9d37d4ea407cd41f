package model.sia.dao;

public class ReferenciasMBHome {

}
