package model.csd.dao;

import java.sql.SQLException;
import util.sql.OrderByClause;

public class DocenteTurmaHome {

}
