// Stand-in for the Servico.svc backend: the functions of the Inventário screens.
package stubs

fun registaInventario(s: ServicoStub) {
}
