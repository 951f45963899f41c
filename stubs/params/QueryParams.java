// Stand-in for the purchases-query parameters under the purchase-flow code's names: the same type as
// M2.r_2, whose h the copy takes from productType.
package params;

public final class QueryParams extends M2.r_2 {
    public String productType;

    public QueryParams(int kind) {
        super(kind);
    }

    public QueryParams(QueryParams other) {
        super(other);
        h = productType = other.productType;
    }
}
