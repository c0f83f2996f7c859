package app.elsator.bean;

import java.io.Serializable;

/**
 * A second-level product type under a ProTypeFirstBean.
 */
public class ProTypeSecondBean implements Serializable {
}
