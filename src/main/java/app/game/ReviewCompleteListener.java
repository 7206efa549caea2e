package app.game;

/**
 * Completion listener for the review flow; both its constructor and callback do nothing.
 */
public class ReviewCompleteListener implements o3.a_2<Void> {
  public ReviewCompleteListener(o3.a_2<?> reviewListener) {}

  @Override
  public void a(o3.k_2 task) {
  }
}
