package model.lnd.dao;

import java.sql.SQLException;
import util.sql.OrderByClause;

public class AlunoPautaHome {

}
